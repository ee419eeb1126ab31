#!/usr/bin/env bash
# Puts each AAR's classes on the class path (target/classes) and makes R and the resource
# package (target/resources.ap_) with Debian's aapt from src/main/res and the AARs' res folders.
set -euo pipefail
cd "$1"
out=target/aar-x
rm -rf "$out" target/generated-sources/r && mkdir -p "$out" target/classes target/generated-sources/r
res_args=(-S src/main/res)
pkgs=()
for aar in target/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -x 'module-info.class' 'META-INF/versions/*' -d target/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt (v1) reads neither <id name/>, API 31's android:lStar, a format on android: attrs
    # nor a fraction (30%) in <dimen>.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' \
      -e '/<item name="android:lStar">/d' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item format="fraction" name="\1" type="dimen">\2<\/item>/' {} +
    # Nor API 31's framework colours (the framework-res is API 29's): -v31 folders go.
    rm -rf "$dir"/res/*-v31
    # Nor <macro name="x">value</macro> (material 1.9): each @macro/x takes its value.
    python3 - "$dir/res" <<'EOF'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macro = re.compile(r'[ \t]*<macro name="([^"]+)">([^<]*)</macro>\n?')
values = dict(m for f in files for m in macro.findall(f.read_text()))
for f in files if values else []:
    text = f.read_text()
    new = re.sub(r'@macro/(\w+)', lambda m: values[m.group(1)], macro.sub('', text))
    if new != text:
        f.write_text(new)
EOF
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # A library R kept in the sources (with its own ids) stands instead of the generated one.
    [ -e "target/build-src/${pkg//.//}/R.java" ] || pkgs+=("$pkg")
  fi
done
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay "${extra[@]}" -M src/main/AndroidManifest.xml "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.lorrafen.find.word.games\n' \
  "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
